function fill(cls, name) {
    var spans = document.getElementsByClassName(cls);
    for (var i = 0; i < spans.length; i++) spans[i].textContent = name;
}
function setCompany(name) { fill('company', name); }
function textModify(name) { fill('app', name); }
